#!/usr/bin/env python3
"""Checks README.md's "Files left out of the build" against the build: every first-commit file
that `python3 ../shared/compiled.py -v` prints as left out is named there (as a `path` entry),
and no entry names a first-commit file that the build compiles. Exits 1 on a miss.
  usage: python3 build/left-out-check.py   (from anywhere inside the project)"""
import os, re, subprocess, sys
top = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(top)
out = subprocess.run([sys.executable, '../shared/compiled.py', '-v'], capture_output=True, text=True).stdout
left = {l[len('left out: '):].strip() for l in out.splitlines() if l.startswith('left out: ')}
first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
files = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], capture_output=True, text=True).stdout.split()
built = {f[len('src/main/java/'):] for f in files if f.endswith(('.java', '.kt'))} - left
text = open('README.md', encoding='utf-8').read()
start = text.find('## Files left out of the build')
if start < 0:
    sys.exit('README.md has no "## Files left out of the build" section')
end = text.find('\n## ', start + 1)
section = text[start:end if end > 0 else len(text)]
# the entries: each path in backticks at the start of a list line or in a line of paths
named = set()
for line in section.splitlines():
    if line.startswith('- `') or line.startswith('`'):
        entries = re.findall(r'`([^`]+)`', line)
        named.update(entries[:1] if line.startswith('- ') else entries)
missing = sorted(left - named)
wrong = sorted(named & built)
unknown = sorted(named - left - built)
for p in missing: print('left out but not named:', p)
for p in wrong: print('named as left out but compiled:', p)
for p in unknown: print('named but no first-commit source file:', p)
print(f'{len(left)} left out, {len(named)} named, {len(missing)} missing, {len(wrong)} compiled among them')
sys.exit(1 if missing or wrong or unknown else 0)
