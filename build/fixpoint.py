#!/usr/bin/env python3
"""Finds the largest set of candidate files that compiles as it stands: builds, drops every
file that an error names, and builds again until no error is left.
  usage: python3 build/fixpoint.py CANDIDATES.txt [OUT.txt]
CANDIDATES.txt: paths relative to src/main/java, one a line (the files already in
build/compile-include.txt are added to them). OUT.txt (default target/fixpoint.txt) gets the
files that compiled; build/compile-include.txt is left as it was."""
import os, re, subprocess, sys
top = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
os.chdir(top)
inc = 'build/compile-include.txt'
saved = open(inc).read()
cand = [l.strip() for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
out = sys.argv[2] if len(sys.argv) > 2 else 'target/fixpoint.txt'
err = re.compile(r'(?:file://)?/\S*?/selected-src/(\S+?\.(?:kt|java))(?::|\])')
files = sorted(set(cand))
try:
    for round_ in range(1, 40):
        open(inc, 'w').write(saved + '\n' + '\n'.join(files) + '\n')
        r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True,
                           env=dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx12g')))
        text = r.stdout + r.stderr
        open(f'target/fixpoint-round-{round_}.log', 'w').write(text)
        bad = {m.group(1) for line in text.splitlines() if 'ERROR' in line or 'error:' in line
               for m in [err.search(line)] if m}
        print(f'round {round_}: {len(files)} files, {len(bad)} with errors', flush=True)
        if r.returncode == 0:
            break
        if not bad:
            print(text[-4000:]); sys.exit(1)
        files = [f for f in files if f not in bad]
finally:
    open(inc, 'w').write(saved)
os.makedirs(os.path.dirname(out) or '.', exist_ok=True)
open(out, 'w').write('\n'.join(files) + '\n')
print(f'{len(files)} files compile: {out}')
